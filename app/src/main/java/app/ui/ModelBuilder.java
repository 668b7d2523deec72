package app.ui;

/**
 * The model of a navigation bar's actions, as a bar's settings hold it (NavBarConfig.navActions).
 */
public class ModelBuilder {
}
