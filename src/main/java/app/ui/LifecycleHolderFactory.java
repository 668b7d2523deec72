/*
 * Deferred zero-argument factory that wires a search card holder to an entity item view and builds
 * a SearchLifecycleHolder from the holder's card data. The constructor only captures the view,
 * holder, fragment and card id. All changes to the holder happen in invoke and are repeated on
 * every call.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class LifecycleHolderFactory extends LambdaBase implements Function0 {
    public final Fragment fragment;
    public final long cardId;
    public final LynxSearchCardHolder cardHolder;
    public final View view;

    public LifecycleHolderFactory(EntityItemView entityItemView, LynxSearchCardHolder lynxSearchCardHolder, Fragment fragment, long cardId) {
        super(0);
        this.view = entityItemView;
        this.cardHolder = lynxSearchCardHolder;
        this.fragment = fragment;
        this.cardId = cardId;
    }

    @Override
    public final Object invoke() {
        SearchLifecycleHolder result;
        // Only an EntityItemView produces a holder. Any other view returns null and leaves the
        // card holder untouched. On the EntityItemView path, each invoke overwrites the binder,
        // the card id and the mode.
        if (view instanceof EntityItemView) {
            EntityItemView entityItemView = (EntityItemView) view;
            SearchLifecycleHolder holder = null;
            if (entityItemView != null) {
                cardHolder.binder = new EntityPatchBinder(fragment, entityItemView);
                cardHolder.getCardData().cardId = cardId;
                cardHolder.getCardData().mode = 3;
                holder = new SearchLifecycleHolder(cardHolder.getCardData());
            }
            result = holder;
        } else {
            result = null;
        }
        return result;
    }
}
