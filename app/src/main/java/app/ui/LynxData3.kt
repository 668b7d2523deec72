/*
 * Pairs a load status with optional data, and toString labels it "LynxData" rather than the class
 * name.
 */
package app.ui

data class LynxData3(
    val loadStatus: String,
    val data: String?
) {
    override fun toString(): String {
        return "LynxData(loadStatus=$loadStatus, data=$data)"
    }
}
