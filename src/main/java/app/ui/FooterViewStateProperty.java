/*
 * Accessor for the footerViewState field of SeriesDetailState. get casts its argument and returns
 * the stored FooterViewState, and super receives the name and getter signature.
 */
package app.ui;

import X._18oh;

public final class FooterViewStateProperty extends _18oh {
    public static final FooterViewStateProperty INSTANCE = new FooterViewStateProperty();

    public FooterViewStateProperty() {
        super(SeriesDetailState.class, "footerViewState", "getFooterViewState()Lcom/ss/android/ugc/aweme/model/FooterViewState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDetailState) obj).footerViewState;
    }
}
