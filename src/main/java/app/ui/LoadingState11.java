/*
 * UiState4 subtype with no data, shared through one static instance.
 */
package app.ui;

public final class LoadingState11 extends UiState4 {

  public static final LoadingState11 INSTANCE = new LoadingState11();

}
