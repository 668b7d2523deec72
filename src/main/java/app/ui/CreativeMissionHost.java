/*
 * Component role that provides a PublishEditHost dependency and adds no members of its own.
 */
package app.ui;

public interface CreativeMissionHost extends DependencyProvider<PublishEditHost>, ComponentBase {
}
