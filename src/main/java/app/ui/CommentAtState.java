/*
 * Mutable comment-input state: the mention list, the text and a selection flag, usable as
 * SubjectStateHolder state.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.AtWithIndex;

import java.util.ArrayList;
import java.util.List;

public final class CommentAtState implements ExtraParamMarker {

    public final List<AtWithIndex> atList = new ArrayList<>();
    public String text;
    public boolean selected;
}
