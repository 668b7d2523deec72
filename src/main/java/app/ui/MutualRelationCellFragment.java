/*
 * Page that lists mutual-relation cells from the view model's user list. When the model asks for
 * folding, it shows only the first three cells behind a footer view. refreshList clears the data
 * source and submits the full list. If folding applies, it splits the items into visibleItems and
 * foldedItems, resubmits only the visible slice and attaches a clickable footer. The subscribe
 * overloads forward to SubscribeHelper with this page as owner, and the lifecycle-host getters
 * return the page itself, with a null host owner and a null host receiver.
 */
package app.ui;

import app.listener.FooterClickListener;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.relation.mutual.MutualRelationCell;
import com.ss.android.ugc.aweme.relation.mutual.MutualRelationViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MutualRelationCellFragment extends PowerPageBase implements ActualLifecycleHost {
    /**
     * Created only by refreshList when folding applies; otherwise it keeps its previous value,
     * which starts as null.
     */
    public View footerView;
    /**
     * Both slices come from subList over the data source's item list and are assigned only when
     * folding applies. visibleItems covers indices 0 to 2, and foldedItems covers index 3 to the
     * end.
     */
    public List<? extends RelationCellItem> visibleItems;
    public List<? extends RelationCellItem> foldedItems;
    public final MutualRelationViewModel viewModel;

    public MutualRelationCellFragment(MutualRelationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Shows the first three items and keeps the rest behind a footer view
    public final void refreshList() {
        dataSource.clearItems(null);
        dataSource.clearItems(null);
        // The full user list is submitted first so the count check below sees every item. For
        // example, five users give a count of 5, so three stay visible and two are folded.
        dataSource.submitList(((ListState7) viewModel.getState()).userList, null);
        // Folding needs both the model flag and more than three items; exactly three items shows
        // all of them without a footer.
        if (viewModel.shouldFoldList() && dataSource.getItemCount() > 3) {
            footerView = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(getContext()), R.layout.dvg, null, false);
            // The item list must be an ArrayList, otherwise this cast throws.
            visibleItems = ((ArrayList<RelationCellItem>) dataSource.getItems()).subList(0, 3);
            List<RelationCellItem> items = dataSource.getItems();
            int count = dataSource.getItemCount();
            foldedItems = ((ArrayList<RelationCellItem>) items).subList(3, count);
            // The full list is cleared and only the first three are resubmitted; the remaining
            // items are then reachable only through foldedItems.
            dataSource.clearItems(null);
            List<? extends RelationCellItem> visible = visibleItems;
            if (visible != null) {
                dataSource.submitList(visible, null);
            }
            addFooterView(footerView);
            // Footer clicks go to a FooterClickListener that receives this page.
            ViewUtils5.setOnClickListener(new FooterClickListener(this, 227), footerView);
        }
    }

    @Override
    public final void onCreate() {
		// Registers MutualRelationCell as the cell type this page's list renders.
		bindCells(MutualRelationCell.class);
    }

    @Override
    public final <S extends UiState> SubscriptionHandle subscribe(AssemViewModel<S> model,
            SubscriptionConfig<S> config, Function1<? super Throwable, Unit> onError,
            Function2<? super PagingMarker, ? super S, Unit> onChange) {
        // Every subscribe overload forwards to SubscribeHelper with this page as subscriber. The
        // two-property overload passes the model first and the properties last, an argument order
        // unlike the other overloads.
        return SubscribeHelper.subscribe(this, model, config, onError, onChange);
    }

    @Override
    public final <S extends UiState, A> SubscriptionHandle selectSubscribe(AssemViewModel<S> model,
            StateProperty<S, ? extends A> prop, SubscriptionConfig<Tuple1<A>> config,
            Function1<? super Throwable, Unit> onError, Function2<? super PagingMarker, ? super A, Unit> onChange) {
        return SubscribeHelper.selectSubscribe(this, model, prop, config, onError, onChange);
    }

    @Override
    public final <S extends UiState, A> SubscriptionHandle selectSubscribeOnAsync(AssemViewModel<S> model,
            StateProperty<S, ? extends A> prop, SubscriptionConfig<Tuple1<A>> config,
            Function1<? super Throwable, Unit> onError, Function2<? super PagingMarker, ? super A, Unit> onChange) {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop, config, onError, onChange);
    }

    @Override
    public final <S extends UiState, A, B> SubscriptionHandle selectSubscribe(AssemViewModel<S> model,
            StateProperty<S, ? extends A> prop1, StateProperty<S, ? extends B> prop2,
            SubscriptionConfig<Tuple2<A, B>> config, Function1<? super Throwable, Unit> onError,
            Callback3<? super PagingMarker, ? super A, ? super B, Unit> onChange) {
        return SubscribeHelper.selectSubscribe(model, this, config, onError, onChange, prop1, prop2);
    }

    @Override
    public final <S extends UiState, A, B, C> SubscriptionHandle selectSubscribe(AssemViewModel<S> model,
            StateProperty<S, ? extends A> prop1, StateProperty<S, ? extends B> prop2,
            StateProperty<S, ? extends C> prop3, SubscriptionConfig<Tuple3<A, B, C>> config,
            Function1<? super Throwable, Unit> onError,
            Callback4<? super PagingMarker, ? super A, ? super B, ? super C, Unit> onChange) {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, onChange);
    }

    @Override
    public final <S extends UiState, A, B, C, D> SubscriptionHandle selectSubscribe(AssemViewModel<S> model,
            StateProperty<S, ? extends A> prop1, StateProperty<S, ? extends B> prop2,
            StateProperty<S, ? extends C> prop3, StateProperty<S, ? extends D> prop4,
            SubscriptionConfig<Tuple4<A, B, C, D>> config, Function1<? super Throwable, Unit> onError,
            Callback5<? super PagingMarker, ? super A, ? super B, ? super C, ? super D, Unit> onChange) {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, onChange);
    }

    @Override
    public final <S extends UiState, A, B, C, D, E> SubscriptionHandle selectSubscribe(AssemViewModel<S> model,
            StateProperty<S, ? extends A> prop1, StateProperty<S, ? extends B> prop2,
            StateProperty<S, ? extends C> prop3, StateProperty<S, ? extends D> prop4,
            StateProperty<S, ? extends E> prop5, SubscriptionConfig<Tuple5<A, B, C, D, E>> config,
            Function1<? super Throwable, Unit> onError,
            Callback6<? super PagingMarker, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> onChange) {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError,
                onChange);
    }

    @Override
    public final boolean getUniqueOnlyDefault() {
        // Subscriptions from this page default to unique-only.
        return true;
    }

    @Override
    public final LifecycleOwner getHostLifecycleOwner() {
        // There is no host lifecycle owner or host receiver; the page itself serves as owner,
        // holder and receiver in the getters below.
        return null;
    }

    @Override
    public final PagingMarker getReceiverForHostVM() {
        return null;
    }

    @Override
    public final LifecycleOwner getOwnLifecycleOwner() {
        return this;
    }

    @Override
    public final LifecycleOwner getActualLifecycleOwner() {
        return this;
    }

    @Override
    public final LifecycleOwnerHolder2 getActualLifecycleOwnerHolder() {
        return this;
    }

    @Override
    public final PagingMarker getActualReceiver() {
        return this;
    }

    @Override
    public final ReceiverHolder<PagingMarker> getActualReceiverHolder() {
        return this;
    }

}
