package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Immutable model for one public-screen item.
 */
public final class PublicScreenItemModel {
    public final Integer count;
    public final ImageModel icon;
    public final CharSequence title;
    public final Function1<MessageContext3, Unit> onClick;
    public final List<Integer> tagIds;
    public final boolean selected;

    public PublicScreenItemModel(Integer num, ImageModel imageModel, CharSequence charSequence, Function1<? super MessageContext3, Unit> onClick, List<Integer> tagIds, boolean z) {
        this.count = num;
        this.icon = imageModel;
        this.title = charSequence;
        // The unchecked cast is sound because Function1 is contravariant in its input: a function
        // that accepts any supertype also accepts MessageContext3.
        this.onClick = (Function1<MessageContext3, Unit>) onClick;
        this.tagIds = tagIds;
        this.selected = z;
    }
}
