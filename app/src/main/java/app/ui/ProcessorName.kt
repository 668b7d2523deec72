/*
 * A PredictBase subtype holding one required data string, compared by value.
 */
package app.ui

data class ProcessorName(val data: String) : PredictBase()
