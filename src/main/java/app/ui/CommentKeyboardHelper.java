/*
 * Opens or reuses a single comment keyboard fragment, tagged "single_keyboard_input", for an Aweme
 * and Comment, and closes it on request. showKeyboard picks one of three hosts: the host
 * fragment's child manager for refactor title panels, a cancelable sheet when the config asks for
 * a new window container, or else a container view in the activity or in an enclosing SceneHost
 * fragment. In the fragment paths, an existing SingleKeyboardFragment is updated in place, any
 * other fragment under the tag is removed, and a new one from newSingleKeyboardFragment is added
 * through commitTransaction. dismissSingleKeyboard looks only in the activity's own manager.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.commentv2.keyboard.inboxquickcomment.SingleKeyboardFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class CommentKeyboardHelper {
    public static final CommentKeyboardHelper INSTANCE = new CommentKeyboardHelper();

    /**
     * Packs the seven inputs into a fresh argument bundle under fixed keys. updateKeyboardParams,
     * the call used when a fragment is reused, receives every input except keyboardSource.
     */
    public static SingleKeyboardFragment newSingleKeyboardFragment(Aweme aweme,
                                                                  Comment comment,
                                                                  String enterFrom,
                                                                  String enterMethod,
                                                                  String fromPage,
                                                                  CommentKeyboardConfig keyboardConfig,
                                                                  CommentContextSource keyboardSource) {
        SingleKeyboardFragment fragment = new SingleKeyboardFragment();
        Bundle bundle = new Bundle();
        CoreExtensionKt.putArg(bundle, "aweme_args", aweme);
        CoreExtensionKt.putArg(bundle, "comment_args", comment);
        CoreExtensionKt.putArg(bundle, "enter_from", enterFrom);
        CoreExtensionKt.putArg(bundle, "enter_method", enterMethod);
        CoreExtensionKt.putArg(bundle, "keyboard_config", keyboardConfig);
        CoreExtensionKt.putArg(bundle, "from_page", fromPage);
        CoreExtensionKt.putArg(bundle, "keyboard_source", keyboardSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the fragment now holding the keyboard, or null when aweme or hostActivity is null,
     * or, for refactor title panels, when hostFragment is null or not added.
     */
    public static CommentActionResult showKeyboard(HostActivity hostActivity,
                                                  Fragment hostFragment,
                                                  Aweme aweme,
                                                  Comment comment,
                                                  String enterFrom,
                                                  String enterMethod,
                                                  String fromPage,
                                                  CommentKeyboardConfig keyboardConfig,
                                                  CommentContextSource keyboardSource) {
        if (aweme == null) {
            return null;
        }

        if (hostActivity == null) {
            return null;
        }

        // A null keyboardSource counts as not a refactor panel and goes to the activity-based
        // paths.
        boolean isRefactorPanel = keyboardSource != null && keyboardSource.isRefactorTitlePanel();
        if (isRefactorPanel) {
            if (hostFragment == null || !hostFragment.isAdded()) {
                return null;
            }

            // In this branch, every lookup, removal and add goes through the host fragment's child
            // manager, so the keyboard is destroyed along with that fragment.
            FragmentManager fragmentManager = hostFragment.getChildFragmentManager();
            Window window = hostActivity.getWindow();
            if (window != null) {
                // SOFT_INPUT_ADJUST_NOTHING: the keyboard fragment handles the insets itself
                window.setSoftInputMode(48);
            }

            // Reuse: a keyboard already under the tag gets the new inputs instead of being
            // recreated.
            Fragment existingFragment = fragmentManager.findFragmentByTag("single_keyboard_input");
            if (existingFragment instanceof SingleKeyboardFragment) {
                SingleKeyboardFragment keyboardFragment = (SingleKeyboardFragment) existingFragment;
                keyboardFragment.updateKeyboardParams(aweme, comment, enterFrom, enterMethod, fromPage, keyboardConfig);
                return keyboardFragment;
            }

            // Another fragment holds the tag, so it is removed before the new keyboard is added
            // under the same tag.
            if (existingFragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(existingFragment);
                commitTransaction(transaction);
            }

            // A new match-parent FrameLayout with id e17 is added to the host fragment's root
            // view, which the cast requires to be a ViewGroup; the add below targets that id.
            ViewGroup fragmentContainer = new FrameLayout(hostActivity);
            fragmentContainer.setId(R.id.e17);
            ((ViewGroup) hostFragment.getView()).addView(
                    fragmentContainer,
                    new ViewGroup.LayoutParams(-1, -1)
            );

            SingleKeyboardFragment newFragment = newSingleKeyboardFragment(
                    aweme,
                    comment,
                    enterFrom,
                    enterMethod,
                    fromPage,
                    keyboardConfig,
                    keyboardSource
            );

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.e17, newFragment, "single_keyboard_input");
            commitTransaction(transaction);
            return newFragment;
        }

        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
        // keyboardConfig is read here without a null check, so it must be non-null on every path
        // except the refactor one.
        if (keyboardConfig.getSlotByNewWindowContainer()) {
            // Show the keyboard inside its own sheet window
            SingleKeyboardFragment keyboardFragment = newSingleKeyboardFragment(
                    aweme,
                    comment,
                    enterFrom,
                    enterMethod,
                    fromPage,
                    keyboardConfig,
                    keyboardSource
            );
            // The sheet path never looks up or removes an earlier keyboard: each call builds a new
            // fragment and shows a new sheet under the tag "comment".
            SheetConfig sheetConfig = new SheetConfig(false, 0);
            sheetConfig.sheet.contentFragment = keyboardFragment;
            sheetConfig.setState(0);
            sheetConfig.setCornerRadius(48);
            TuxSheet sheet = sheetConfig.sheet;
            sheet.cancelable = true;
            sheet.show(fragmentManager, "comment");
            return keyboardFragment;
        }

        // Default parent for a new container is the view whose id SafContainerResolver returns for
        // this activity; it may be null, and the later steps check for that.
        ViewGroup contentView = (ViewGroup) hostActivity.findViewById(SafContainerResolver.getSafContainerId(hostActivity));
        SceneHost safFragment = null;

        if (hostFragment != null) {
            Context context = hostFragment.getContext();
            Activity hostContextActivity = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
            // With SafConfig enabled, any SafActivity qualifies; otherwise the activity must also
            // return true from getEnableSAF().
            boolean hasSafContainer = SafConfig.isSafEnabled() ?
                    hostContextActivity instanceof SafActivity :
                    (hostContextActivity instanceof SafActivity && ((SafActivity) hostContextActivity).getEnableSAF());

            if (hasSafContainer) {
                // Walks from hostFragment up through its parents and keeps the nearest SceneHost;
                // if none is found, safFragment stays null.
                Fragment currentFragment = hostFragment;
                do {
                    if (currentFragment instanceof SceneHost) {
                        safFragment = (SceneHost) currentFragment;
                        break;
                    }
                    currentFragment = currentFragment.getParentFragment();
                } while (currentFragment != null);
            }
        }

        CommentLogger.logDebug(
                "CommentInputKeyboardHelper",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("contentView=")
                        .append(contentView)
                        .append(" safFragment=")
                        .append(safFragment))
        );

        // When shouldUseSingleAct accepts safFragment, the keyboard goes into the SceneHost's
        // child manager and, if its view has a t9y child, into that view. Each piece falls back to
        // the activity when it is missing, including a null child manager.
        if (CommentHelper.shouldUseSingleAct(safFragment, false, false)) {
            if (safFragment == null || (fragmentManager = SAFExtensionKt.getChildFragmentManagerOf((Fragment) safFragment)) == null) {
                fragmentManager = hostActivity.getSupportFragmentManager();
            }

            if (safFragment != null) {
                View safView = ((Fragment) safFragment).getView();
                if (safView != null) {
                    ViewGroup safContainer = (ViewGroup) safView.findViewById(R.id.t9y);
                    if (safContainer != null) {
                        contentView = safContainer;
                    }
                }
            }

            CommentLogger.logDebug(
                    "CommentInputKeyboardHelper",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("new contentView=")
                            .append(contentView))
            );
        }

        // Scans only the parent's direct children for e17 (keyboard container) and e1k. Example:
        // [e17, e1k] gives index 0 and isInputBeforeComment true, so index 0 is removed below;
        // [e1k, e17] leaves it in place. With several e17 children, the index is the last one's,
        // while the flag reflects the first.
        int childCount = contentView != null ? contentView.getChildCount() : 0;
        int keyboardContainerIndex = -1;
        boolean foundInputContainer = false;
        boolean foundCommentContainer = false;
        boolean isInputBeforeComment = false;

        for (int index = 0; index < childCount; index++) {
            View childView = contentView != null ? contentView.getChildAt(index) : null;
            if (childView == null) {
                continue;
            }

            if (childView.getId() == R.id.e17) {
                if (!foundCommentContainer) {
                    isInputBeforeComment = true;
                }
                foundInputContainer = true;
                keyboardContainerIndex = index;
                continue;
            }

            if (childView.getId() == R.id.e1k) {
                foundCommentContainer = true;
            }
        }

        CommentLogger.logDebug(
                "CommentInputKeyboardHelper",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("foundInputContainer=")
                        .append(foundInputContainer)
                        .append("  foundCommentContainer=")
                        .append(foundCommentContainer)
                        .append("  isInputBeforeOpenComment=")
                        .append(isInputBeforeComment))
        );

        // An input container placed below the comment panel would be hidden by it
        if (foundInputContainer && foundCommentContainer && isInputBeforeComment && contentView != null) {
            // Once detached, the old container is no longer found by the lookups below unless
            // another e17 view exists, so a new one gets appended after the comment container.
            CoreExtensionKt.removeChildAt(keyboardContainerIndex, contentView);
        }

        Window window = hostActivity.getWindow();
        if (window != null) {
            // Same soft-input mode as the refactor branch, set before the fragment is looked up or
            // added.
            window.setSoftInputMode(48);
        }

        Fragment existingFragment = fragmentManager.findFragmentByTag("single_keyboard_input");
        View fragmentContainerView = hostActivity.findViewById(R.id.e17);
        View safView;
        // On the single-activity path, only a container inside the SceneHost's view counts;
        // without that view, the container is treated as missing even if the activity has one.
        if (CommentHelper.shouldUseSingleAct(safFragment, false, false)) {
            if (safFragment != null && (safView = ((Fragment) safFragment).getView()) != null) {
                fragmentContainerView = safView.findViewById(R.id.e17);
            } else {
                fragmentContainerView = null;
            }

            CommentLogger.logDebug(
                    "CommentInputKeyboardHelper",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("new fragmentContainer=")
                            .append(fragmentContainerView)
                    )
            );
        }

        CommentLogger.logDebug(
                "CommentInputKeyboardHelper",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("fragment=")
                        .append(existingFragment)
                        .append(" fragmentContainer=")
                        .append(fragmentContainerView))
        );

        // Reuse needs both a keyboard fragment and a container; a keyboard whose container is gone
        // is removed in the next step and replaced.
        if (existingFragment instanceof SingleKeyboardFragment && fragmentContainerView != null) {
            ((SingleKeyboardFragment) existingFragment).updateKeyboardParams(
                    aweme,
                    comment,
                    enterFrom,
                    enterMethod,
                    fromPage,
                    keyboardConfig
            );
            return (CommentActionResult) existingFragment;
        }

        if (existingFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(existingFragment);
            commitTransaction(transaction);
        }

        // A container is created only when none was found; with a null contentView it is created
        // but attached nowhere.
        if (fragmentContainerView == null) {
            ViewGroup fragmentContainer = new FrameLayout(hostActivity);
            fragmentContainer.setId(R.id.e17);
            if (contentView != null) {
                contentView.addView(fragmentContainer, new ViewGroup.LayoutParams(-1, -1));
            }
        }

        SingleKeyboardFragment newFragment = newSingleKeyboardFragment(
                aweme,
                comment,
                enterFrom,
                enterMethod,
                fromPage,
                keyboardConfig,
                keyboardSource
        );

        // The add targets id e17, so it relies on a container found or attached above.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.e17, newFragment, "single_keyboard_input");
        commitTransaction(transaction);
        return newFragment;
    }

    /**
     * The LazySetting value selects commitAllowingStateLoss, which does not throw after the
     * activity state is saved, instead of commit, which does.
     */
    public static void commitTransaction(FragmentTransaction transaction) {
        if ((Boolean) LazySetting.setting.getValue()) {
            transaction.commitAllowingStateLoss();
            return;
        }
        transaction.commit();
    }

    /**
     * Null context, host activity or manager ends the call. findFragmentByTag searches only the
     * activity's manager, not child managers, so keyboards added through a fragment's child
     * manager are not reached. A found keyboard is dismissed only while isKeyboardActive() is
     * true.
     */
    public static final void dismissSingleKeyboard(Context context) {
        if (context == null) {
            return;
        }

        HostActivity hostActivity = TuxDialogHelper.findHostActivity(context);
        if (hostActivity == null) {
            return;
        }

        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        Fragment fragment = fragmentManager.findFragmentByTag("single_keyboard_input");
        if (fragment instanceof SingleKeyboardFragment) {
            SingleKeyboardFragment keyboardFragment = (SingleKeyboardFragment) fragment;
            if (keyboardFragment != null && keyboardFragment.isKeyboardActive()) {
                keyboardFragment.dismissKeyboard();
            }
        }
    }
}
