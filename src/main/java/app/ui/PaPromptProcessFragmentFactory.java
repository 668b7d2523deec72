/*
 * Builds a PaPromptProcessFragment whose arguments carry the prompt value, the prompt type and the
 * entry position.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptProcessFragment;

public final class PaPromptProcessFragmentFactory {
    public static PaPromptProcessFragment newInstance(int i, int i2, String str) {
        PaPromptProcessFragment paPromptProcessFragment = new PaPromptProcessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("private_account_prompt", i);
        bundle.putInt("private_account_prompt_type", i2);
        ViewUtils5.putStringArgument("enter_position", str, bundle);
        // The values are passed as arguments rather than fields, so the fragment can read them
        // again after the system recreates it.
        paPromptProcessFragment.setArguments(bundle);
        return paPromptProcessFragment;
    }
}
