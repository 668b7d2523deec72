/*
 * Contract for category state: state and selection streams, marking a category selected or not,
 * and attaching an EffectCategoryAdapter.
 */
package app.ui;

public interface CategoryStateSource<CATEGORY, DATA> {
    public abstract ObservableWrapper4 getStateObservable();
    public abstract void setCategorySelected(CATEGORY obj, boolean z);
    public abstract void attachAdapter(EffectCategoryAdapter effectCategoryAdapter);
    public abstract ObservableWrapper4 getSelectionStream();
}
