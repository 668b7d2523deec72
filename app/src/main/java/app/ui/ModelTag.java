/*
 * Empty marker interface shared by model types such as BoolModel, DualFlagModel and EmptyModel.
 */
package app.ui;

public interface ModelTag {
}
