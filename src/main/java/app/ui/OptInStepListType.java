package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<SMBOptInStep> as a Gson type token, because generics are erased at runtime.
 */
public final class OptInStepListType extends TypeToken<List<? extends SMBOptInStep>> {
}
