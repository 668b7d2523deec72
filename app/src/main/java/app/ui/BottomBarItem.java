package app.ui;

/**
 * One item of the editor's bottom bar.
 */
public class BottomBarItem {
}
