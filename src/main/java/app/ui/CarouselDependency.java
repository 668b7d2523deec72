/*
 * A dependency that also supplies carousel info for per-product lookups.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselInfoStruct;

public interface CarouselDependency extends AiAgentDependency {
    PhotoCarouselInfoStruct getCarouselInfo();
}
