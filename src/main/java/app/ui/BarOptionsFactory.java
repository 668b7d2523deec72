/*
 * Builds PageConfig6 options for system bar colours. One factory sets both bar colour resources
 * and fixes immersion off, dark mode on and transparency off. The other sets only the navigation
 * bar colour and leaves every other field as the constructor made it.
 */
package app.ui;

public final class BarOptionsFactory {
    public static PageConfig6 createBarOptions(BarOptionsFactory factory, int navigationBarColorRes, int statusBarColorRes) {
        PageConfig6 options = new PageConfig6(false, 3);
        options.navigationBarColorRes = navigationBarColorRes;
        options.statusBarColorRes = statusBarColorRes;
        options.immersionEnabled = false;
        options.darkMode = true;
        options.transparentBar = false;
        return options;
    }

    public static PageConfig6 createNavigationOptions(int navigationBarColorRes) {
        PageConfig6 options = new PageConfig6(false, 3);
        options.navigationBarColorRes = navigationBarColorRes;
        return options;
    }
}
