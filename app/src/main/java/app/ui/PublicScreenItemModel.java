/*
 * Holds the display data for one selectable item along with a click handler. Every field is final
 * and set once in the constructor, and count is a boxed Integer, so it may be null.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublicScreenItemModel {
    public final Integer count;
    public final ImageModel icon;
    public final CharSequence title;
    public final Function1<MessageContext3, Unit> onClick;
    public final List<Integer> tagIds;
    public final boolean selected;

    public PublicScreenItemModel(Integer count, ImageModel icon, CharSequence title, Function1<? super MessageContext3, Unit> onClick, List<Integer> tagIds, boolean selected) {
        this.count = count;
        this.icon = icon;
        this.title = title;
        // The cast drops the wildcard from the handler's type. No conversion happens at runtime
        // because generic types are erased.
        this.onClick = (Function1<MessageContext3, Unit>) onClick;
        this.tagIds = tagIds;
        this.selected = selected;
    }
}
