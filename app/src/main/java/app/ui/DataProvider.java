package app.ui;

/** Bytes that a class holds in code, such as a compiled binary XML layout or a table. */
public interface DataProvider {
    byte[] getData();
}
