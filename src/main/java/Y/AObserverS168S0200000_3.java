/*
 * Feeds LiveData emissions into a live-stream sticker list, with a kind fixed at construction
 * choosing the handler. Kind 0 receives the effect list, tags each effect, loads the list into the
 * adapter and scrolls to the adapter's chosen item. Kind 1 forwards a user to a callback only when
 * it is a different object from the one stored. Both fields change type by kind: stickerView is a
 * list view or a User, and fragment is a Fragment or a Function1.
 */
package Y;

import X.EffectConstants;
import X.LiveUtilsKt;
import X.StickerEffectAdapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.effect.sticker.page.multiguest.MultiGuestStickerListView;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class AObserverS168S0200000_3 implements Observer {
    public final int kind;

    public AObserverS168S0200000_3(Object stickerView, Object fragment, int i) {
        this.kind = i;
        this.stickerView = stickerView;
        this.fragment = fragment;
    }

    public static final void onChangedKind0(AObserverS168S0200000_3 observer, Object obj) {
        List list = (List) obj;
        MultiGuestStickerListView sticker = (MultiGuestStickerListView) observer.stickerView;
        LiveUtilsKt.setGone(sticker.hintView);
        Context context = ((MultiGuestStickerListView) observer.stickerView).hintView.getContext();
        StickerEffectAdapter stickerEffectAdapter = ((MultiGuestStickerListView) observer.stickerView).stickerAdapter;
        // Category and source are set on every effect before findFirstEffect and setEffectList
        // run, so both see the tagged effects. The effects are changed in place inside the emitted
        // list.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else {
                Object next = it.next();
                LiveEffect liveEffect = (LiveEffect) next;
                liveEffect.setCategory("props");
                liveEffect.setSource("props");
            }
        }
        LiveEffect firstEffect = ((MultiGuestStickerListView) observer.stickerView).findFirstEffect();
        String str = EffectConstants.DEFAULT_TAB;
        Fragment fragment = (Fragment) observer.fragment;
        // The fragment's context is preferred. When the fragment returns null, for example when it
        // is detached, the hint view's context is used instead.
        Context fragmentContext = fragment.getContext();
        if (fragmentContext != null) {
            context = fragmentContext;
        }
        stickerEffectAdapter.setEffectList(list, false, firstEffect, str, context);
        // A negative index means there is no item to scroll to, so the list keeps its current
        // position.
        if (((MultiGuestStickerListView) observer.stickerView).stickerAdapter.findBestIndex() >= 0) {
            MultiGuestStickerListView multiGuestStickerListView = (MultiGuestStickerListView) observer.stickerView;
            multiGuestStickerListView.stickerList.scrollToPosition(multiGuestStickerListView.stickerAdapter.findBestIndex());
        }
    }

    public static final void onChangedKind1(AObserverS168S0200000_3 observer, Object obj) {
        // The comparison is by reference, so a User that is equal but a distinct object is still
        // forwarded.
        if (obj != ((User) observer.stickerView)) {
            ((Function1) observer.fragment).invoke(obj);
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object obj) {
        switch (kind) {
            case 0:
                onChangedKind0(this, obj);
                return;
            case 1:
                onChangedKind1(this, obj);
                return;
            default:
                return;
        }
    }

    public Object stickerView;
    public Object fragment;
}
