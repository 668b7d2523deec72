/*
 * Stores the six arguments of one AddSongEntranceContent.render call so that a later two-argument
 * invocation can rerun it. The caller supplies only the Composer; the callback, colours, adapter,
 * ad model, aweme and flags are replayed exactly as captured.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.AnoleAdCardModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Calls {@link AddSongEntranceContent#render} again with the captured arguments. */
public final class CommentRenderLambda extends Lambda implements Function2 {
    public final Function1<RenderScope, Unit> callback;
    public final List<ColorValue> colors;
    public final RecyclerAdapter<? extends RecyclerView.ViewHolder> adapter;
    public final AnoleAdCardModel adModel;
    public final Aweme aweme;
    public final int changed;

    public CommentRenderLambda(Function1<? super RenderScope, Unit> function1,
                               List<ColorValue> list,
                               RecyclerAdapter<? extends RecyclerView.ViewHolder> recyclerAdapter,
                               AnoleAdCardModel anoleAdCardModel,
                               Aweme aweme,
                               int i) {
        // The arity of 2 passed to the superclass matches the two-argument invoke below.
        super(2);
        // This unchecked cast narrows the wildcard type to fit the field, and no check happens at
        // run time.
        this.callback = (Function1) function1;
        this.colors = list;
        this.adapter = recyclerAdapter;
        this.adModel = anoleAdCardModel;
        this.aweme = aweme;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Number) obj2).intValue();
        // The int second argument is read and discarded. The flags come from the captured value
        // with bit 0 set, so a captured 4 reaches markChanged as 5.
        AddSongEntranceContent.render(this.callback, this.colors,
                this.adapter, this.adModel, this.aweme, c,
                ChangedFlags.markChanged(this.changed | 1));
        return Unit.INSTANCE;
    }
}
