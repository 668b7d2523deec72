package app.ui;

import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.experiment.EOYResourceParams;

/**
 * Resource URLs for the end-of-year creation experience.
 */
public final class EoyResourceConfig {

    /**
     * Constructor arguments are positional, so keep the order the trailing comments describe. All
     * six values are fixed once, at class load.
     */
    public static final EOYResourceParams eoyResources = new EOYResourceParams(
            "https://cdn-a.example/obj/creation-obj-us/newbg-preview.png", // Preview image
            "https://cdn-a.example/obj/creation-obj-us/create_tab_eoy_background_v2.png", // Background image
            "https://cdn-a.example/obj/creation-obj-us/creation_2025eoy_publish_lottie.json", // Publish animation
            "https://cdn-a.example/obj/creation-obj-us/creation_2025eoy_loading_lottie.json", // Loading animation
            "https://cdn-a.example/obj/creation-obj-us/creation_2025eoy_postbtn_lottie_new.json",// Post button animation
            "https://cdn-b.example/obj/ies-material-resource-us/create_tab_eoy_intro.png" // Introduction image
    );
}
