/*
 * Parses a single-quoted text value that starts at the parser's current position and emits each
 * newline-separated segment to the collector. The parser's position is advanced in place and ends
 * just past the closing quote, so the caller continues parsing from there.
 */
package app.ui

/**
 * 读取以单引号包围的文本，按换行拆分后逐段发出；\' 表示单引号本身。
 */
suspend fun readTextConfig(parser: SkeletonPlaceholderBuilder, collector: SuspendCollector<String>) {
    TraceSection.begin("PlaceholderConfigParser@419f.readTextConfig$1")

    // Precondition: position must point at the opening quote, or this call throws.
    val firstChar = parser.text[parser.position]
    if (firstChar != '\'') throw IllegalStateException("text must start with ' !")

    // Capacity is the remaining input length, which no segment can exceed.
    StringBuilder(parser.text.length - parser.position).let { result ->
        // 跳过开头的单引号
        parser.position += 1
        while (true) {
            // Reaching the end of the text before a closing quote is an error, so an unterminated
            // value never emits its final segment.
            if (parser.position >= parser.text.length) throw IllegalStateException("text must end with ' !")

            val ch = parser.text[parser.position]
            when {
                ch != '\n' -> {
                    when {
                        ch != '\'' -> {
                            when {
                                ch != '\\' -> {
                                    result.append(parser.text[parser.position])
                                    parser.position += 1
                                }

                                else -> {
                                    // 转义的单引号；其他情况按普通字符处理
                                    val next = parser.text[parser.position + 1]
                                    // Example: 'it\'s' emits "it's", while 'a\b' keeps the
                                    // backslash and emits "a\b".
                                    if (next == '\'') {
                                        result.append('\'')
                                        parser.position += 2
                                    } else {
                                        result.append(ch)
                                        parser.position += 1
                                    }
                                }
                            }
                        }

                        else -> {
                            // The closing quote emits the last segment even when it is empty, so
                            // 'a' followed by a newline and then ' emits "a" and then "".
                            collector.emit(result.toString())
                            break
                        }
                    }
                }

                else -> {
                    // 换行：发出当前一行并重新开始
                    collector.emit(result.toString())
                    // Clears the builder so the next segment starts empty.
                    result.setLength(0)
                    parser.position += 1
                }
            }
        }
    }
    // 跳过结尾的单引号
    parser.position += 1
    TraceSection.end("PlaceholderConfigParser@419f.readTextConfig$1")
}
