package app.ui;

/**
 * ecSearchAsr 方法的伴生对象
 */
public final class EcSearchAsrCompanion {
}
