/*
 * Captures the arguments of PasskeyPageScreen.showPasskeyPage so the composer can call it again
 * during recomposition. invoke casts the first argument to the composer and ignores the int second
 * argument. It then calls showPasskeyPage with the captured values, the change flags with bit 0
 * set by ChangedFlags.updateChanged, and the unchanged defaults mask.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.passwordless.leaked.HasPasskeyPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HasPasskeyPageLambda extends LambdaBase implements Function2 {
    public final LoadingDialog3 $loadingDialog;
    public final String $message;
    public final HasPasskeyPageViewModel $viewModel;
    public final int $changed;
    public final String $enterFrom$delegate;
    public final Function0<Unit> $onCancel;
    public final Function0<Unit> $onConfirm;
    public final int $defaults;

    /**
     * Field declaration order differs from parameter order. invoke passes the values back in
     * parameter order: message, loadingDialog, enterFrom, onCancel, onConfirm, viewModel.
     */
    public HasPasskeyPageLambda(String message, LoadingDialog3 loadingDialog, String enterFrom, Function0<Unit> onCancel, Function0<Unit> onConfirm, HasPasskeyPageViewModel hasPasskeyPageViewModel, int changed, int defaults) {
        super(2);
        this.$message = message;
        this.$loadingDialog = loadingDialog;
        this.$enterFrom$delegate = enterFrom;
        this.$onCancel = onCancel;
        this.$onConfirm = onConfirm;
        this.$viewModel = hasPasskeyPageViewModel;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        PasskeyPageScreen.showPasskeyPage(this.$message, this.$loadingDialog, this.$enterFrom$delegate, this.$onCancel, this.$onConfirm, this.$viewModel, (Composer) p1, ChangedFlags.updateChanged(this.$changed | 1), this.$defaults);
        return Unit.INSTANCE;
    }
}
