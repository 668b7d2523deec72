/*
 * Creates a FestHonorsWidget for each card context it is given.
 */
package app.ui;

import webcast.api.room.FestHonors;

public final class FestHonorsWidgetFactory implements ComponentFactory2<FestHonors> {
    @Override
    public final ProfileCardSection createComponent(CardContext context) {
        return new FestHonorsWidget(context);
    }
}
