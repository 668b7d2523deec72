/*
 * Concrete Interaction subclass that adds no members of its own.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.api.Interaction;

public final class DefaultInteraction extends Interaction {}
