/*
 * Creates cards of one class by reflection, through that class's public constructor taking a
 * Context, the initial card data and the page.
 */
package app.ui;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.Map;

public final class ReflectiveMixCardFactory implements MixCardFactory {
    public final Class<? extends MixPageCard> cardClass;

    public ReflectiveMixCardFactory(Class<? extends MixPageCard> cardClass) {
        this.cardClass = cardClass;
    }

    @Override
    public final MixPageCard createCard(
            Context context,
            MixCardInitialData initialData,
            MixPage page
    ) {
        // Any failure, such as a missing public constructor of that shape or an exception thrown
        // inside it, is logged and turned into null, which MixCardBuilder then logs as a card that
        // was not created.
        try {
            Constructor<? extends MixPageCard> constructor = cardClass.getConstructor(
                    Context.class,
                    MixCardInitialData.class,
                    MixPage.class
            );
            return constructor != null ? constructor.newInstance(context, initialData, page) : null;
        } catch (Throwable throwable) {
            Map<String, Object> params = GlobalParams.values;
            LiveLogger.error("DefaultMixCardFactory", "buildCard error", throwable);
            return null;
        }
    }
}
