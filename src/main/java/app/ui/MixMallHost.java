/*
 * Marks a mall component that can hand out its play configuration.
 */
package app.ui;

public interface MixMallHost extends MixMallComponent {
   EcPlayConfig getController();
}
