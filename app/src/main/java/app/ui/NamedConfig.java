/*
 * Base for configurations that carry a name and the name of their type.
 */
package app.ui;

public abstract class NamedConfig {
    public String name;
    public String typeName;
}
