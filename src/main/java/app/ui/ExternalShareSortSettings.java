package app.ui;

public final class ExternalShareSortSettings {
    public static final ExternalShareSortSettings instance = new ExternalShareSortSettings();
    public static final LazyValue repoLazy;
    public static boolean sortEnabled;

    static {
        // The Keva repo is opened only on first access to repoLazy.
        repoLazy = LazyFactory2.createLazy(new SortSettingRepoFactory());
    }
}
