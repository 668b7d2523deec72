/*
 * Kinds of ELF identifying info: build id, file path, or name.
 */
package app.ui;

public enum ElfInfoKind {
    ELF_BUILD_ID,
    ELF_PATH,
    ELF_NAME
}
