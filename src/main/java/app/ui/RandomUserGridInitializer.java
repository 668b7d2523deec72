/*
 * A two-argument callback that, when given a non-null ResultHolder event, sets up the assem's
 * list. It applies a three-column grid, a single spacing decoration and disabled nested scrolling,
 * then builds a fresh adapter from the shared gift sub state and the send view model. The first
 * argument is ignored, and the callback returns Unit.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.RandomUserAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RandomUserGridInitializer extends LambdaBase implements Function2 {
    public final RandomUserAssem assem;

    @Override
    public final Object invoke(Object receiver, Object event) {
        GiftSubState giftSubState;
        // A null event skips all setup. A non-null holder whose value is not a Boolean makes the
        // cast throw before anything is changed.
        ResultHolder resultHolder = (ResultHolder) event;
        if (resultHolder != null) {
            Object value = resultHolder.value;
            boolean booleanValue = ((Boolean) value).booleanValue();
            this.assem.refreshEmptyState();
            Context context = this.assem.getContext();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            // recyclerView is read again before each step, and each step is skipped when it is
            // null.
            RecyclerView layoutTarget = this.assem.recyclerView;
            if (layoutTarget != null) {
                layoutTarget.setLayoutManager(gridLayoutManager);
            }
            RecyclerView decorationTarget = this.assem.recyclerView;
            // The check stops repeated events from stacking up spacing decorations; without it,
            // every event would add another 8 dp gap.
            if (decorationTarget != null && !hasSpacingDecoration(decorationTarget)) {
                SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration((int) ResourceUtils4.dpToPx(8.0F));
                decorationTarget.addItemDecoration((RecyclerView.ItemDecoration) spacingItemDecoration);
            }
            RecyclerView scrollTarget = this.assem.recyclerView;
            if (scrollTarget != null) {
                scrollTarget.setNestedScrollingEnabled(false);
            }
            // Look up the shared gift sub state from the assem's scope once
            if (this.assem.source == null) {
                Class<GiftSubState> cls = GiftSubState.class;
                SourceBinding binding = SourceRegistry.findSource(AbilityRegistry.getScope(this.assem), "source_default_key", cls, null);
                // A missing binding leaves source null, so the lookup runs again on the next
                // event, and the adapter is then built with a null state.
                if (binding != null) {
                    giftSubState = (GiftSubState) binding.getSource();
                } else {
                    giftSubState = null;
                }
                this.assem.source = giftSubState;
            }
            GiftSubState source = this.assem.source;
            // A new adapter replaces the previous one on each non-null event and is also kept in
            // adapterHelper.
            GiftSubTemplateAdapter giftSubTemplateAdapter = new GiftSubTemplateAdapter(source, this.assem.getSendVm());
            this.assem.adapterHelper = giftSubTemplateAdapter;
            RecyclerView adapterTarget = this.assem.recyclerView;
            if (adapterTarget != null) {
                adapterTarget.setAdapter((RecyclerView.Adapter) giftSubTemplateAdapter);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns true if any attached decoration is a SpacingItemDecoration; with zero decorations
     * the loop never runs and the result is false.
     */
    private static boolean hasSpacingDecoration(RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            if (recyclerView.getItemDecorationAt(i) instanceof SpacingItemDecoration) {
                return true;
            }
        }
        return false;
    }

    public RandomUserGridInitializer(RandomUserAssem randomUserAssem) {
        super(2);
        this.assem = randomUserAssem;
    }
}
