/*
 * Lets an implementer report its component type as a nullable Integer.
 */
package app.ui;

public interface ComponentTypeProvider {
    Integer getComponentType();
}
