/*
 * Defers one of two add-card view model actions until invoke(): tag 0 applies stored payment info
 * to the view model's current state, and tag 1 launches a coroutine in the view model's scope. The
 * two constructors fill payload and extra with different types, so the tag must match the
 * constructor used or the casts in the runN methods fail.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class CcdcAddCardAction2 extends LambdaBase implements Function0 {
    public final int tag;
    public Object model;
    public Object payload;
    public Object extra;
    public boolean flag;

    public CcdcAddCardAction2(CCDCAddCardViewModel model, PaymentInfo info, List list, boolean flag, int tag) {
        super(0);
        this.tag = tag;
        this.model = model;
        this.payload = info;
        this.extra = list;
        this.flag = flag;
    }

    /**
     * Here payload holds the Function2 and extra the PaymentInfo, the reverse of the other
     * constructor's layout, which is what tag 1 expects.
     */
    public CcdcAddCardAction2(CCDCAddCardViewModel model, Function2 function, boolean flag, PaymentInfo info, int tag) {
        super(0);
        this.tag = tag;
        this.model = model;
        this.payload = function;
        this.flag = flag;
        this.extra = info;
    }

    public static final Object run0(CcdcAddCardAction2 self) {
        CCDCAddCardViewModel model = (CCDCAddCardViewModel) self.model;
        // The state is read when the action runs, not when it was created, so changes made in
        // between are seen.
        model.applyPaymentInfo((PaymentInfo) self.payload, model.getCurrentState(), (List) self.extra, self.flag);
        return Unit.INSTANCE;
    }

    public static final Object run1(CcdcAddCardAction2 self) {
        // Launching in viewModelScope ties the coroutine to the view model's lifetime; it is
        // cancelled when the view model is cleared.
        CoroutineLauncher4.launch(ViewModelKt.getViewModelScope((CCDCAddCardViewModel) self.model), null, null,
                new CheckInstallmentSupportCoroutine((Function2) self.payload, self.flag, (PaymentInfo) self.extra, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
                return run0(this);
            case 1:
                return run1(this);
            default:
                return null;
        }
    }
}
