package app.ui;

/**
 * Names a host activity class, defaulting to HostActivity itself.
 */
public @interface AttachActivity {
    Class<? extends HostActivity> attachActivity() default HostActivity.class;
}
