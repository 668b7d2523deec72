/*
 * Factory interface turning a manager and a view into a CarouselComponent.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.IAnoleManager;

public interface ComponentFactory5 {
    CarouselComponent createComponent(IAnoleManager iAnoleManager, View view);
}
