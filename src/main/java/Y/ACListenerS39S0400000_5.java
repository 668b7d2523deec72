/*
 * Dispatches a click to one of two behaviours chosen by $t, which is fixed at construction, using
 * four untyped slots l0 to l3 whose meaning depends on that value. With $t 0 the slots hold a
 * delegate listener, a WesternProduct, an Aweme and PageSourceParams, and the click is passed to
 * the delegate before the mall page opens. With $t 1 they hold a TuxTextView, a Context and two
 * DeferredValue2 instances, and the click shows a sheet dialog and then notifies the address input
 * holder. Any other $t makes the click do nothing.
 */
package Y;

import X.AddressInputHolder;
import X.DeferredValue2;
import X.HostActivity;
import X.PageSourceParams;
import X.TrendingLinkHelper;
import X.TuxDialogHelper;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.WesternProduct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

public class ACListenerS39S0400000_5 implements View.OnClickListener {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;

    /**
     * Callers must pass objects whose runtime types match the casts made by the chosen kind; a
     * mismatch shows up as a ClassCastException at click time, not here.
     */
    public ACListenerS39S0400000_5(Object first, Object second, Object third, Object fourth, int kind) {
        $t = kind;
        l0 = first;
        l1 = second;
        l2 = third;
        l3 = fourth;
    }

    /**
     * The delegate in l0 runs first, so its effects happen before the mall page opens with the
     * product's detail schema and the source module and page name from l3.
     */
    public static final void onClick$0(ACListenerS39S0400000_5 listener, View view) {
        ((View.OnClickListener) listener.l0).onClick(view);
        String pdpSchema = ((WesternProduct) listener.l1).getPdpSchema();
        Aweme aweme = (Aweme) listener.l2;
        String sourceModule = ((PageSourceParams) listener.l3).getSourceModule();
        String pageName = ((PageSourceParams) listener.l3).getPageName();
        TrendingLinkHelper.openMallPage(aweme, pdpSchema, sourceModule, pageName, false);
    }

    public static final void onClick$1(ACListenerS39S0400000_5 listener, View view) {
        TuxTextView textView = (TuxTextView) listener.l0;
        // The fragment manager is resolved from the text view and the host activity found from l1;
        // when it comes back null, no sheet is shown and the address holder is not touched.
        HostActivity hostActivity = TuxDialogHelper.findHostActivity((Context) listener.l1);
        FragmentManager fm = SAFHelper.getFragmentManager(textView, hostActivity);
        if (fm != null) {
            DeferredValue2 searchSheet = (DeferredValue2) listener.l2;
            DeferredValue2 addressInput = (DeferredValue2) listener.l3;
            DialogFragment sheet = (DialogFragment) searchSheet.getValue();
            // The sheet from the deferred value may be null, in which case no dialog is shown, but
            // the two address holder calls below still run.
            if (sheet != null) {
                sheet.show(fm, "SearchWholePageInputSheet");
            }
            ((AddressInputHolder) addressInput.getValue()).attachLayoutListener();
            ((AddressInputHolder) addressInput.getValue()).onSheetShown();
        }
    }

    @Override
    public final void onClick(View view) {
        switch ($t) {
            case 0:
                onClick$0(this, view);
                return;
            case 1:
                onClick$1(this, view);
                return;
            default:
                return;
        }
    }
}
