/*
 * ListItemMetrics whose float getters each return one UploadRateConfig value, read through a Lazy
 * built from a matching getter function, and whose label is the fixed name global-config. Each
 * getter unwraps its Lazy value as a Number, so every config value must be numeric or the cast
 * throws ClassCastException.
 */
package app.ui;

public final class GlobalListMetrics extends ListItemMetrics {
    public final String configName;
    /**
     * Each delegate pairs with exactly one getter function; the mapping to the overridden methods
     * below is set by which delegate each method reads.
     */
    public final Lazy listLayout$delegate = LazyFactory2.create(new ListLayoutGetter());
    public final Lazy listFpsRate$delegate = LazyFactory2.create(new ListFpsRateGetter());
    public final Lazy listDrop$delegate = LazyFactory2.create(new ListDropGetter());
    public final Lazy listDiff$delegate = LazyFactory2.create(new ListDiffGetter());
    public final Lazy createPerformance$delegate = LazyFactory2.create(new CreatePerformanceGetter());
    public final Lazy bindPerformance$delegate = LazyFactory2.create(new BindPerformanceGetter());
    public final Lazy pageLoad$delegate = LazyFactory2.create(new PageLoadGetter());

    @Override
    public final float getListDiff() {
        // Going through Number then floatValue accepts any boxed numeric type, so an Integer 60
        // from the config becomes 60.0f.
        return ((Number) this.listDiff$delegate.getValue()).floatValue();
    }

    @Override
    public final float getListDrop() {
        return ((Number) this.listDrop$delegate.getValue()).floatValue();
    }

    @Override
    public final float getListFpsRate() {
        return ((Number) this.listFpsRate$delegate.getValue()).floatValue();
    }

    @Override
    public final float getAlpha() {
        return ((Number) this.listLayout$delegate.getValue()).floatValue();
    }

    @Override
    public final float getCornerRadius() {
        return ((Number) this.pageLoad$delegate.getValue()).floatValue();
    }

    @Override
    public final float getElevation() {
        return ((Number) this.bindPerformance$delegate.getValue()).floatValue();
    }

    @Override
    public final float getTopInset() {
        return ((Number) this.createPerformance$delegate.getValue()).floatValue();
    }

    @Override
    public final String getLabel() {
        return this.configName;
    }

    public GlobalListMetrics() {
        // The name is fixed here, so every instance reports the same label.
        this.configName = "global-config";
    }
}
