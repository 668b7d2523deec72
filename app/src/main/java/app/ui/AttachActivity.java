package app.ui;

import androidx.fragment.app.FragmentActivity;

/**
 * Names a host activity class, defaulting to FragmentActivity itself.
 */
public @interface AttachActivity {
    Class<? extends FragmentActivity> attachActivity() default FragmentActivity.class;
}
