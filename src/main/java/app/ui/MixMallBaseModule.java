/*
 * Abstract base shared by the mix mall modules, adding nothing to BaseMixMallPresenter.
 */
package app.ui;

public abstract class MixMallBaseModule extends BaseMixMallPresenter {
}
