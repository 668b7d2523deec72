/*
 * Opens prompt customization fragments in a sheet. showHistoryPanel and showMainPanel each build a
 * fragment, attach the given arguments and pass it, with a source string, to showSheet. showSheet
 * finds the host activity from the context and configures the sheet: not full screen, closed by
 * back press, cancelable, hideable, corner radius 32 and a themed background color. It then shows
 * the sheet under the tag prompt-opt-panel. Without an activity or fragment manager, nothing is
 * shown.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.feed.prompt.PromptHistoryFragment;
import com.ss.android.ugc.aweme.feed.prompt.panel.PromptBaseFragment;
import com.ss.android.ugc.aweme.feed.prompt.panel.PromptMainPageFragmentV2;
import com.ss.android.ugc.tiktok.lite.R;

public final class FriendsEnterLogger {

    public static final FriendsEnterLogger INSTANCE = new FriendsEnterLogger();

    public static void showHistoryPanel(Context context, Bundle args) {
        PromptHistoryFragment fragment = new PromptHistoryFragment();
        fragment.setArguments(args);
        showSheet(context, fragment, "fyp_customize_feed_history_manage_preferences_nscreen");
    }

    public static void showMainPanel(Context context, Bundle args) {
        // Changes the caller's Bundle: prefill_prompt and prompt_count 6 are added before it
        // becomes the fragment's arguments, so args must be non-null.
        args.putBoolean("prefill_prompt", true);
        args.putInt("prompt_count", 6);
        PromptMainPageFragmentV2 fragment = new PromptMainPageFragmentV2();
        fragment.setArguments(args);
        showSheet(context, fragment, "fyp_customize_feed_nscreen");
    }

    public static void showSheet(Context context, PromptBaseFragment fragment, String source) {
        fragment.getArguments();
        HostActivity activity = TuxDialogHelper.findActivity(context);
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm != null) {
                SheetConfig7 config = new SheetConfig7(false, 0);
                TuxSheet sheetComposite = config.sheet;
                // The same fragment serves as both the content and the host of the sheet.
                sheetComposite.contentFragment = fragment;
                sheetComposite.hostFragment = fragment;

                config.setState(0);

                sheetComposite = config.sheet;
                sheetComposite.useAltSheetLayout = false;
                sheetComposite.fullScreen = false;
                sheetComposite.dismissOnBackPress = true;
                sheetComposite.cancelable = true;
                sheetComposite.hideable = true;
                config.setCornerRadius(32);

                Integer bgColor = ThemeAttrResolver2.resolveAttr(R.attr.yz, context);
                sheetComposite = config.sheet;
                sheetComposite.backgroundColorAttr = bgColor;
                // Links the sheet to the caller's source string before it is shown.
                SheetTracker.track(sheetComposite, source);
                sheetComposite.show(fm, "prompt-opt-panel");
            }
        }
    }
}
