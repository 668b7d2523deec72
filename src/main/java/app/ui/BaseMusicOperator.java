/*
 * Abstract base that passes 0 to ResultWrapper7 and keeps the given FeedException for subclasses.
 */
package app.ui;

public abstract class BaseMusicOperator<D extends ListItemModel3> extends ResultWrapper7<D> {
    public final FeedException feedException;

    public BaseMusicOperator(FeedException feedException) {
        super(0);
        this.feedException = feedException;
    }
}
