/*
 * A TitleInfo3 in which every field holds an empty string, never null.
 */
package app.ui;

public final class EmptyTitleInfo implements TitleInfo3 {
    public final String extra1;
    public final String extra2;
    public final String extra3;
    public final String title;
    public final String subtitle;

    /**
     * All five fields are final and set to "" here, so an instance never changes and any two
     * instances behave alike.
     */
    public EmptyTitleInfo() {
        this.title = "";
        this.extra1 = "";
        this.extra2 = "";
        this.extra3 = "";
        this.subtitle = "";
    }

    @Override
    public String getExtra1() {
        return this.extra3;
    }

    @Override
    public String getExtra2() {
        return this.extra2;
    }

    @Override
    public String getExtra3() {
        return this.extra1;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }
}
