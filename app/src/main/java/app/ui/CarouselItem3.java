package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Interface for carousel items
public interface CarouselItem3 {

    // Get layout resource ID
    int layoutRes();

    // Get click listener function
    Function1<Integer, Unit> getClickListener();

    /**
     * Takes no arguments, so each item must already hold whatever it binds.
     */
    void bind();
}
