package app.ui;

import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo;

/** The data channel key of where the room was shared from. */
public final class ShareFromInfoKey extends WritableValueHolder<ShareFromInfo> {
}
