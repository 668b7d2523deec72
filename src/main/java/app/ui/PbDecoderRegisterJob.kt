/*
 * A suspend wrapper that passes the proto type and key to create.
 */
package app.ui

suspend fun KeyedResultSource.createDecoder(
    protoType: ProtoType<Any>,
    resultKey: String
): Any? {
    return create(protoType, resultKey)
}
