/*
 * Supplies, as a no-argument function, the PromptDetail stored under "prompt_details" in the sheet
 * fragment's arguments. It returns null when the fragment has no arguments or the stored value is
 * not a PromptDetail.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;

import com.ss.android.ugc.aweme.IForceBindingAccountService;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailBindSheetFragment;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class EmailBindPromptDetailProvider extends LambdaBase implements Function0 {
    public final EmailBindSheetFragment sheetFragment;

    public EmailBindPromptDetailProvider(EmailBindSheetFragment fragment) {
        super(0);
        this.sheetFragment = fragment;
    }

    @Override
    public final Object invoke() {
        // API 33 and up use the typed getSerializable overload; older releases read the raw value
        // and keep it only when the instanceof check passes.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle args = this.sheetFragment.getArguments();
            if (args != null) {
                return args.getSerializable("prompt_details", IForceBindingAccountService.PromptDetail.class);
            }
            return null;
        }

        Bundle args2 = this.sheetFragment.getArguments();
        Serializable serializable = args2 != null ? args2.getSerializable("prompt_details") : null;
        if (serializable instanceof IForceBindingAccountService.PromptDetail) {
            return serializable;
        }
        return null;
    }
}
