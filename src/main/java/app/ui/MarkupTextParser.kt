/*
 * Parses markup protocol text into an ordered list of display components in two passes. First it
 * indexes the text extras by tag id and collects the start tag, plain text and end tag tokens from
 * MarkupTokenizer. Then it walks those tokens with a running character offset, textStartIndex,
 * that places each component in the rendered text. Hashtag, mention user and mention video tags
 * take their display text from the text segment just before their end tag, through
 * applyDisplayText, which also moves the matching extra's start and end. Container components stay
 * on a stack until their end tag gathers the components after them as children.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class MarkupTextParser(
        protocolText: CharSequence,
        textExtraList: List<TextExtraHolder>
) : MarkupTextProtocol(protocolText, textExtraList) {
    /**
     * Filled at the start of createComponents. Keys are tag ids, and a missing id is stored under
     * the empty key. A later holder with the same id replaces an earlier one. The map is null
     * until createComponents runs, and until then applyDisplayText finds no extra.
     */
    var textExtraById: HashMap<String, TextExtraHolder>? = null

    override fun protocolName(): String {
        return TextProtocolType.MARKUP_TEXT.value
    }

    override fun createComponents(
            protocolText: CharSequence,
            dataList: Iterable<TextExtraHolder>
    ): List<DisplayItem<TextExtraHolder>> {
        // Output list. End tags also pop entries from its tail and push them back, so it serves as
        // the working stack too.
        val components = FragmentDeque<DisplayItem<TextExtraHolder>>()
        this.textExtraById = HashMap()
        for (holder in dataList) {
            val htmlId = holder.textExtra.tagId.orEmpty()
            // A holder without a tag id is still stored after the warning, so any later lookup
            // with an empty id finds the last such holder.
            if (htmlId.isEmpty()) {
                LongTextLogger.logWarning("Use markup text protocol but tag_id is null!")
            }
            textExtraById?.put(htmlId, holder)
        }
        // Tokens are kept in source order and are read front to back in the second pass.
        val tokenStack = FragmentDeque<MarkupToken>()
        // Each call starts at the nextIndex reported by the previous token. The loop stops at the
        // first END_MARKUP token, which is not stored, and START_MARKUP tokens are skipped.
        var mutableResult = MarkupTokenizer.nextToken(0, protocolText)
        var index = mutableResult.second.nextIndex
        while (mutableResult.first != MarkupTokenType.END_MARKUP) {
            when (mutableResult.first) {
                MarkupTokenType.START_MARKUP, MarkupTokenType.END_MARKUP -> {
                }
                MarkupTokenType.START_TAG -> {
                    tokenStack.addLast(mutableResult.second)
                }
                MarkupTokenType.PLAIN_TEXT -> {
                    tokenStack.addLast(mutableResult.second)
                }
                MarkupTokenType.END_TAG -> {
                    tokenStack.addLast(mutableResult.second)
                }
            }
            mutableResult = MarkupTokenizer.nextToken(index, protocolText)
            index = mutableResult.second.nextIndex
        }
        // Open container components. Only the last one can be closed by an end tag.
        val componentStack = FragmentDeque<ContainerComponent>()
        // Offset in the rendered text where the next component starts. Plain text moves it by its
        // own length and a line break moves it by one. Start tags leave it unchanged.
        var textStartIndex = 0
        val tokenIterator = tokenStack.iterator()
        while (tokenIterator.hasNext()) {
            val item = tokenIterator.next()
            // kind: 0 = start tag, 1 = plain text, 2 = end tag
            when (item.kind) {
                -1 -> {
                    LongTextLogger.logWarning("Unknown markup object")
                }
                1 -> {
                    // Example: with textStartIndex 3, if escapeMarkup leaves "#cat" unchanged, the
                    // segment covers 3 to 7 and the offset moves to 7.
                    val plain = escapeMarkup(item.value.toString())
                    val plainText = PlainTextSegment(textStartIndex, plain.length + textStartIndex, plain)
                    plainText.endIndex = plainText.plainText().length + textStartIndex
                    components.addLast(plainText)
                    textStartIndex += plainText.plainText().length
                }
                0 -> {
                    // Tagged components start at the current offset, with a provisional end of
                    // offset plus the tag name's length. For h, m and v, applyDisplayText later
                    // sets the end from the display text. Containers get both ends when their end
                    // tag is handled.
                    val elem = when (item.value) {
                        "h" -> {
                            // The id links the component to the text extra with the same tag_id
                            // through textExtraById. A missing id becomes the empty key.
                            val id = item.attributes["id"].orEmpty()
                            if (id.isEmpty()) LongTextLogger.logWarning("start hashtag id is null")
                            HashtagComponent2(textStartIndex, item.value.length + textStartIndex).apply {
                                tagId = id
                                linkedItem = textExtraById?.get(id)
                            }
                        }
                        "m" -> {
                            val id = item.attributes["id"].orEmpty()
                            if (id.isEmpty()) LongTextLogger.logWarning("start mention user id is null")
                            MentionUserComponent(textStartIndex, item.value.length + textStartIndex).apply {
                                tagId = id
                                linkedItem = textExtraById?.get(id)
                            }
                        }
                        "v" -> {
                            val id = item.attributes["id"].orEmpty()
                            if (id.isEmpty()) LongTextLogger.logWarning("start mention video id is null")
                            MentionVideoComponent(textStartIndex, item.value.length + textStartIndex).apply {
                                tagId = id
                                linkedItem = textExtraById?.get(id)
                            }
                        }
                        "br" -> {
                            // A line break covers one character, which is why the offset is moved
                            // by one after it is added.
                            LineBreakComponent(textStartIndex, textStartIndex + 1)
                        }
                        "d" -> {
                            val duet = DuetComponent(textStartIndex, item.value.length + textStartIndex)
                            duet
                        }
                        "s" -> {
                            val stitch = SSpanMatcher(textStartIndex, item.value.length + textStartIndex)
                            stitch
                        }
                        "rc" -> {
                            val replyComment = RcSpanMatcher(textStartIndex, item.value.length + textStartIndex)
                            replyComment
                        }
                        "rs" -> {
                            val replySticker = RsSpanMatcher(textStartIndex, item.value.length + textStartIndex)
                            replySticker
                        }
                        "as" -> {
                            val askSticker = AsSpanMatcher(textStartIndex, item.value.length + textStartIndex)
                            askSticker
                        }
                        "pc" -> {
                            val commentPost = PcSpanMatcher(textStartIndex, item.value.length + textStartIndex)
                            commentPost
                        }
                        else -> {
                            // Unsupported tag names become a text component that holds the tag
                            // name, with a zero range, and the offset does not move.
                            PlainTextComponent(0, 0, item.value.toString())
                        }
                    }
                    components.addLast(elem)
                    // Only ContainerComponent instances are tracked for closing. Other start
                    // components are matched by the end-tag branch below through the list tail.
                    if (elem is LineBreakComponent) {
                        textStartIndex++
                    } else if (elem is ContainerComponent) {
                        componentStack.addLast(elem)
                    }
                }
                2 -> {
                    // An end tag closes the open container only when the container's tagName
                    // equals the end tag's name. Otherwise the tag is handled by name in the else
                    // branch.
                    val mentionComponent = componentStack.peekLast()
                    if (mentionComponent != null && mentionComponent.tagName == item.value) {
                        LongTextLogger.logInfo(protocolName() + " handleEndMarkupObjectWithNestedContainer: " + item.value)
                        var start = -1
                        // The first component popped is the last one inside the container, so its
                        // end becomes the container's end. If the list is empty, the end is 0.
                        val poppedElement = components.removeLast()
                        val mentionEnd = poppedElement?.endIndex ?: 0
                        var prevItem = poppedElement
                        // Pops components back to the first entry whose tagName matches the
                        // container's, which is normally the container itself. Each popped
                        // component is inserted at index 0 of children, so the children keep
                        // source order. If the list runs out first, start is 0. Example: a tail of
                        // d-start, text A, mention B closed by a d end tag pops B, then A, giving
                        // children [A, B]. It then stops at d-start and takes d-start's start.
                        while (true) {
                            if (prevItem != null && prevItem.tagName != mentionComponent.tagName) {
                                LongTextLogger.logInfo("<${item.value}> -> addChild : $prevItem")
                                ListProtector.add(mentionComponent.children, 0, prevItem)
                                prevItem = components.removeLast()
                            } else {
                                start = prevItem?.startIndex ?: 0
                                break
                            }
                        }
                        mentionComponent.startIndex = start
                        mentionComponent.endIndex = mentionEnd
                        // Children that are text extras record the container's plainText() as
                        // containerTag. This is read after the container's range is set.
                        val mentionUserText = mentionComponent.plainText()
                        for (child in mentionComponent.children) {
                            if (child is TextExtraComponent) {
                                child.containerTag = mentionUserText
                            }
                        }
                        // The container goes back on the tail in place of its start entry and its
                        // children, and then leaves the open stack.
                        components.addLast(mentionComponent)
                        componentStack.removeLast()
                    } else {
                        when (item.value) {
                            "h" -> {
                                // For h, m and v, the expected tail is the start component
                                // followed by one text segment. The segment's text becomes the
                                // component's display text, and the segment itself is dropped. If
                                // the start component already has display text, or the tail has
                                // any other shape, the popped entry is put back and only a warning
                                // is logged.
                                val plainTextComponent = components.removeLast()
                                if (plainTextComponent is PlainTextSegment) {
                                    val top = components.peekLast()
                                    if (top is HashtagComponent2 && top.displayText.isNullOrEmpty()) {
                                        // Example: with "hi " before <h id="1">#cat</h>, the
                                        // offset is 7 at the end tag, so the hashtag starts at 7 -
                                        // 4 = 3. The offset then follows the component's new end.
                                        applyDisplayText(plainTextComponent.plainText(), top, textStartIndex)
                                        textStartIndex = top.endIndex
                                    } else {
                                        components.addLast(plainTextComponent)
                                        LongTextLogger.logWarning("end hashtag tag, but no start tag")
                                    }
                                } else {
                                    LongTextLogger.logWarning("end hashtag tag, but no hashtag value provided")
                                    if (plainTextComponent != null) {
                                        components.addLast(plainTextComponent)
                                    }
                                }
                            }
                            "m" -> {
                                // Same steps as the hashtag case, applied to a mention user start
                                // component.
                                val plainTextComponent2 = components.removeLast()
                                if (plainTextComponent2 is PlainTextSegment) {
                                    val top = components.peekLast()
                                    if (top is MentionUserComponent && top.displayText.isNullOrEmpty()) {
                                        applyDisplayText(plainTextComponent2.plainText(), top, textStartIndex)
                                        textStartIndex = top.endIndex
                                    } else {
                                        components.addLast(plainTextComponent2)
                                        LongTextLogger.logWarning("end mentionUser tag, but no start tag")
                                    }
                                } else {
                                    LongTextLogger.logWarning("end mentionUser tag, but no mentionUser value provided")
                                    if (plainTextComponent2 != null) {
                                        components.addLast(plainTextComponent2)
                                    }
                                }
                            }
                            "v" -> {
                                // Same steps as the hashtag case, applied to a mention video start
                                // component.
                                val plainTextComponent3 = components.removeLast()
                                if (plainTextComponent3 is PlainTextSegment) {
                                    val top = components.peekLast()
                                    if (top is MentionVideoComponent && top.displayText.isNullOrEmpty()) {
                                        applyDisplayText(plainTextComponent3.plainText(), top, textStartIndex)
                                        textStartIndex = top.endIndex
                                    } else {
                                        components.addLast(plainTextComponent3)
                                        LongTextLogger.logWarning("end mentionVideo tag, but no start tag")
                                    }
                                } else {
                                    LongTextLogger.logWarning("end mentionVideo tag, but no mentionVideo value provided")
                                    if (plainTextComponent3 != null) {
                                        components.addLast(plainTextComponent3)
                                    }
                                }
                            }
                            "d" -> {
                                // A container tag reaching this branch had no open start with the
                                // same name, so nothing is added to the list.
                                LongTextLogger.logWarning("end duet tag, but no start tag")
                            }
                            "s" -> {
                                LongTextLogger.logWarning("end stitch tag, but no start tag")
                            }
                            "rc" -> {
                                LongTextLogger.logWarning("end replyComment tag, but no start tag")
                            }
                            "rs" -> {
                                LongTextLogger.logWarning("end replySticker tag, but no start tag")
                            }
                            "as" -> {
                                LongTextLogger.logWarning("end askSticker tag, but no start tag")
                            }
                            "pc" -> {
                                LongTextLogger.logWarning("end commentPost tag, but no start tag")
                            }
                            else -> {
                                // Unsupported end tags add a zero-range text component holding the
                                // tag name, the same as an unsupported start tag.
                                val plainTextError = "<${item.value}></${item.value}> tag not support"
                                LongTextLogger.logWarning(plainTextError)
                                components.addLast(PlainTextComponent(0, 0, item.value.toString()))
                            }
                        }
                    }
                }
            }
        }
        LongTextLogger.logDebug("createTextComponents result size: ${components.size} -> $components")
        return components
    }

    /**
     * Sets [text] as the display text of [component], whose text ends at [textEnd],
     * and moves the range of the matching text extra to the component's new range.
     */
    fun applyDisplayText(text: String, component: TextExtraComponent, textEnd: Int) {
        // Start is counted back from textEnd by the display text's length, so the text must be the
        // one that ends at textEnd. End is start plus the length of the component's plainText()
        // after displayText is set. The component's startIndex is left as its start tag set it.
        // When textExtraById has an extra under the component's tagId, that extra gets the same
        // start and end.
        component.displayText = text
        val start = textEnd - text.length
        val end = component.plainText().length + start
        component.endIndex = end
        val textExtra = textExtraById?.get(component.tagId)
        if (textExtra != null) {
            textExtra.textExtra.start = start
            textExtra.textExtra.end = end
        }
    }
}
