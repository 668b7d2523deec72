package app.ui;

import com.squareup.wire.Message;

/**
 * Only fills the builder type slot of AnimateRecord; declares no members.
 */
public final class AnimateRecordBuilder extends Message.Builder<AnimateRecord, AnimateRecordBuilder> {

}
