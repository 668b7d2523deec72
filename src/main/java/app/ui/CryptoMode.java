package app.ui;

public enum CryptoMode {
    None,
    Xor,
    Ropa
}
