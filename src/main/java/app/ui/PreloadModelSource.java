/*
 * Contract for anything that can supply an array of preload models.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourcePreloadModel;

public interface PreloadModelSource {
    EcomResourcePreloadModel[] model();
}
