package app.ui;

/** An error that a web page's load or bridge call met. */
public class LoadError {
}
