/*
 * Abstract fragment base binding AigcMediaItemCopier and AigcPanelCallbacks2 as its type
 * arguments.
 */
package app.ui;

public abstract class AigcPanelBase extends BaseFragment2<AigcMediaItemCopier, AigcPanelCallbacks2> {

}
